/*
 * Supplies a configuration callback for Compressor. With arity 0 it takes the Compression builder
 * and adds a JPEG format constraint and a resolution constraint, and any other arity only casts
 * its argument. DEFAULT is the arity-0 instance.
 */
package app.hilt

import android.graphics.Bitmap
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.FormatConstraint
import id.zelory.compressor.constraint.ResolutionConstraint
import ui.state.BaseViewModel
import ui.state.ViewModelBase2

class CompressLambda(val arity: Int) : Function1<Any?, Unit> {

    companion object {
        val DEFAULT = CompressLambda(arity = 0)
    }

    override fun invoke(p1: Any?) {
        when (arity) {
            0 -> {
                val builder = p1 as Compression
                builder.constraint(FormatConstraint(Bitmap.CompressFormat.JPEG))
                builder.constraint(ResolutionConstraint(10, 10))
            }
            else -> { val vm = p1 as BaseViewModel; vm as ViewModelBase2 }
        }
    }
}
