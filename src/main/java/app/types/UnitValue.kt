package app.types

object UnitValue {
    // toString represents Unit's toString()
    override fun toString(): String {
        return "kotlin.Unit"
    }
}
