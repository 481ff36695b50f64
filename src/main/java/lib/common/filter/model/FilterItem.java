package lib.common.filter.model;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** An art filter of the editor's strip: its name, its blend filter (none for the original), whether it is marked. */
public class FilterItem {
    public final String name;
    public final GPUImageFilter filter;
    public boolean selected;

    public FilterItem(String name, GPUImageFilter filter) {
        this.name = name;
        this.filter = filter;
    }

    public String getName() {
        return name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
