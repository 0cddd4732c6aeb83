/*
 * Wraps a list of TemplateModel pages. Serializing it also serializes the pages, so TemplateModel
 * must be Serializable as well.
 */
package com.jalvazo.start.ui.home.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MenuModel implements Serializable {

    private ArrayList<TemplateModel> pages;

    public ArrayList<TemplateModel> getPages() {
        return pages;
    }

    public void setPages(ArrayList<TemplateModel> pages) {
        this.pages = pages;
    }
}
