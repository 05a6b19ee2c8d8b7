/*
 * Declares a final class with no fields, methods or constructors.
 */
package com.elvivo;

public final class ElviVoApp_ComponentTreeDeps {
}
