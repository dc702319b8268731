package com.app.sefamerve.api.response;

/**
 * One choice of a filter or sort group. Java accessors, because callers use both
 * _isSelected and get_isSelected()/set_isSelected().
 */
public class FilterItemResponse {
    private String value = "";
    private String url_parameter = "";
    private boolean _isSelected;

    public String getValue() {
        return value;
    }

    public String getUrl_parameter() {
        return url_parameter;
    }

    public boolean get_isSelected() {
        return _isSelected;
    }

    public void set_isSelected(boolean selected) {
        _isSelected = selected;
    }
}
