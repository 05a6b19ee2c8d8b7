/*
 * Adapts the view model's driver change method to a (String) -> Unit callback.
 */
package com.elvivo.ui.bons.create

internal class DriverChangeHandler(private val vm: CreateBonViewModel) : (String) -> Unit {
    override fun invoke(v: String) = vm.onDriverChange(v)
}
