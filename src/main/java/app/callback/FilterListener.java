/*
 * Callback that is handed the current list of ColorProfile filters.
 */
package app.callback;

import app.model.ColorProfile;

import java.util.List;

public interface FilterListener
{
    void onFiltersChanged(List<ColorProfile> filters);
}
