/*
 * Stand-in for the country picker library (com.mukesh.countrypicker, published on JitPack only), which the Maven
 * registry here does not serve. The tree names its classes in several ways: ui.text.watch.CountryPicker (most files, and
 * the Java file app/ui/lifecycle/ResolutionClickListener.java, so the class lives here), com.mukesh.countrypicker.CountryPicker
 * (a typealias to it), and ActiveState / PickerSelection for a country. A dialog lists every ISO country by its name in
 * the device language, with a search field; choosing one hands its ISO code (such as "AT") to the builder's listener,
 * which the app stores as a country code (app/profile/UserFieldItem.kt, app/account/edit/EditAccountViewModel.kt).
 */
package ui.text.watch

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.watch.CountryPickerBuilder
import java.text.Collator
import java.util.Locale
import ui.text.callback.PickerCallback
import ui.text.control.PickerController

/** A country: its ISO 3166 code and its name in the device language. */
class PickerSelection(val code: String, val name: String)

/** The country type under the name the tree's search filter uses (ui/text/watch/MultiTextWatcher.kt). */
typealias ActiveState = PickerSelection

class CountryPicker(builder: CountryPickerBuilder) {
    private val context: Context? = builder.context

    /** Every country, by name. */
    @JvmField
    val items: MutableList<PickerSelection> = countries()

    /** The countries the search leaves; the list shows these. */
    @JvmField
    val filteredItems: MutableList<PickerSelection> = items.toMutableList()

    @JvmField
    val adapter: CountryListAdapter = CountryListAdapter(this)

    /** Told of the country chosen; null when the builder has no listener. */
    @JvmField
    var callback: PickerCallback? = builder.listener?.let { listener -> PickerCallback { listener(it.code) } }

    /** Releases what the open dialog holds (its search watcher). */
    @JvmField
    var controller: PickerController? = null

    @JvmField
    var dialog: Dialog? = null

    /** The list position to reopen at (first visible row and its offset), kept while the dialog closes unused. */
    @JvmField
    var pendingX: Int = 0

    @JvmField
    var pendingY: Int = 0

    /** Opens the country dialog; does nothing without a context from the builder. */
    fun showDialog() {
        val context = context ?: return
        val search = EditText(context).apply {
            hint = "Search"
            isSingleLine = true
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CountryPicker.adapter
        }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) = filter(s.toString())
        }
        search.addTextChangedListener(watcher)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, 0)
            addView(search, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        val opened = Dialog(context).apply {
            setTitle("Select country")
            setContentView(content)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setOnDismissListener {
                // Closed without a choice: remember where the list stood.
                if (dialog === this) {
                    val manager = list.layoutManager as LinearLayoutManager
                    pendingX = manager.findFirstVisibleItemPosition().coerceAtLeast(0)
                    pendingY = manager.findViewByPosition(pendingX)?.top ?: 0
                    controller?.release()
                    controller = null
                    dialog = null
                }
            }
        }
        controller = PickerController { search.removeTextChangedListener(watcher) }
        dialog = opened
        filter("")
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pendingX, pendingY)
        opened.show()
    }

    /** Keeps the countries whose name contains [query], ignoring case. */
    internal fun filter(query: String) {
        val needle = query.lowercase(Locale.ENGLISH)
        filteredItems.clear()
        items.filterTo(filteredItems) { it.name.lowercase(Locale.ENGLISH).contains(needle) }
        adapter.notifyDataSetChanged()
    }

    /** A row was tapped: the callback hears of it, then the dialog closes and the picker starts afresh. */
    internal fun select(selection: PickerSelection) {
        val callback = callback ?: return
        callback.onSelected(selection)
        controller?.release()
        val open = dialog
        dialog = null
        controller = null
        pendingX = 0
        pendingY = 0
        open?.dismiss()
    }

    private companion object {
        fun countries(): MutableList<PickerSelection> {
            val collator = Collator.getInstance()
            return Locale.getISOCountries()
                .map { PickerSelection(it, Locale("", it).displayCountry) }
                .sortedWith { a, b -> collator.compare(a.name, b.name) }
                .toMutableList()
        }
    }
}

/** One row of the list; [source] is the list it belongs to. */
class PickerEvent(val label: TextView, @JvmField val source: CountryListAdapter) : RecyclerView.ViewHolder(label)

/** The list of the picker's filtered countries. */
class CountryListAdapter(@JvmField val picker: CountryPicker) : RecyclerView.Adapter<PickerEvent>() {

    override fun getItemCount(): Int = picker.filteredItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerEvent {
        val label = TextView(parent.context).apply {
            val pad = (12 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            textSize = 16f
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return PickerEvent(label, this)
    }

    override fun onBindViewHolder(holder: PickerEvent, position: Int) {
        val country = picker.filteredItems[position]
        holder.label.text = flag(country.code) + "  " + country.name
        holder.label.setOnClickListener(View.OnClickListener { picker.select(country) })
    }

    /** The flag emoji of a two-letter code: its letters as regional indicator symbols. */
    private fun flag(code: String): String =
        if (code.length == 2 && code.all { it in 'A'..'Z' }) {
            String(Character.toChars(0x1F1E6 + (code[0] - 'A'))) + String(Character.toChars(0x1F1E6 + (code[1] - 'A')))
        } else {
            ""
        }
}
