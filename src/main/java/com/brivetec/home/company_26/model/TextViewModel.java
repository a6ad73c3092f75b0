/*
 * Holds one title and description pair; the tests show the list adapter hides an empty title and
 * renders the description as HTML with tappable links.
 */
package com.brivetec.home.company_26.model;

/**
 * A row of a title and an HTML description.
 */
public class TextViewModel {

    private String title;
    private String desc;

    public TextViewModel(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
