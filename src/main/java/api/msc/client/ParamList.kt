/*
 * Holds string parameters and renders them as one comma-joined value, such as "a,b".
 */
package api.msc.client

class ParamList(val params: List<String>) {

    constructor(vararg items: String) : this(
        listOf(*items)
    )

    override fun toString(): String {
        return this.params.joinToString(",")
    }
}
