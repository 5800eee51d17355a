package com.quavatra.biz.api.msc.model

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi

import util.Util

import io.sentry.internal.debugmeta.c_2

class PageJsonAdapter(moshi: Moshi) : JsonAdapter<Page>() {

    /**
     * Option indices 0, 1 and 2 follow this name order, and the when branches in fromJson match on
     * them.
     */
    private val options: c_2 = c_2.B("page", "pageSize", "totalSize")

    private val intAdapter: JsonAdapter<Int> = moshi.b(Int::class.java, emptySet(), "page")

    override fun fromJson(reader: JsonReader): Page {
        var page: Int? = null
        var pageSize: Int? = null
        var totalSize: Int? = null

        reader.l()
        while (reader.A()) {
            when (reader.p0(options)) {
                // An explicit JSON null for a known property throws at once instead of leaving the
                // property unset.
                0 -> page = intAdapter.fromJson(reader) ?: throw Util.l("page", "page", reader)
                1 -> pageSize = intAdapter.fromJson(reader) ?: throw Util.l("pageSize", "pageSize", reader)
                2 -> totalSize = intAdapter.fromJson(reader) ?: throw Util.l("totalSize", "totalSize", reader)
                // Unknown property: skip its name and value
                -1 -> {
                    reader.u0()
                    reader.y0()
                }
            }
        }
        reader.r()
        // All three properties are required. Any that never appeared in the object causes a throw
        // here, after the whole object has been consumed.
        return Page(
            page = page ?: throw Util.f("page", "page", reader),
            pageSize = pageSize ?: throw Util.f("pageSize", "pageSize", reader),
            totalSize = totalSize ?: throw Util.f("totalSize", "totalSize", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Page?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.l()
        writer.J("page")
        intAdapter.toJson(writer, value.page)

        writer.J("pageSize")
        intAdapter.toJson(writer, value.pageSize)

        writer.J("totalSize")
        intAdapter.toJson(writer, value.totalSize)

        writer.u()
    }

    override fun toString(): String {
        // The capacity 26 is the exact length of "GeneratedJsonAdapter(Page)".
        return buildString(26) { append("GeneratedJsonAdapter(Page)") }
    }
}
