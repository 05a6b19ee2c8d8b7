package com.elvivo.ui.bons.create

internal class DropoffAddressHandler(private val vm: CreateBonViewModel) : (String) -> Unit {
    /**
     * Forwards every edit to the view model unchanged.
     */
    override fun invoke(v: String) = vm.onDropoffAddressChange(v)
}
