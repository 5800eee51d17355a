/*
 * Adapts a function on Any? into a Java Predicate by plain delegation.
 */
package app.booking.ui3

class FunctionPredicate2(private val function: (Any?) -> Boolean) : java.util.function.Predicate<Any?> {
    override fun test(bookingCustomer: Any?): Boolean {
        return function.invoke(bookingCustomer)
    }

}
