/*
 * Abstract base binding that holds a final Toolbar and a nullable SituationDto in dto, leaving
 * setDto to a subclass. It passes 0 to ViewDataBinding, so it observes no fields itself.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.geo.SituationDto;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    public SituationDto dto;

    /**
     * The implementation in SituationDetailBinding2 stores dto, sets a dirty bit and requests a
     * rebind.
     */
    public abstract void setDto(@Nullable SituationDto situationDto);

    public ToolbarBinding(Object obj, View view, Toolbar toolbar) {
        super(obj, view, 0);
        this.toolbar = toolbar;
    }
}
