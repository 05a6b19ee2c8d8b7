/*
 * Adapts the view model's plate change method to a (String) -> Unit callback.
 */
package com.elvivo.ui.bons.create

internal class PlateChangeHandler(private val vm: CreateBonViewModel) : (String) -> Unit {
    override fun invoke(v: String) = vm.onPlateChange(v)
}
