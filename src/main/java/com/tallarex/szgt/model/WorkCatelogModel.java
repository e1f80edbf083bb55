/*
 * Serializable catalog grouping: an id, a name, an order value and a list of WorkServiceModel
 * entries.
 */
package com.tallarex.szgt.model;

import java.io.Serializable;
import java.util.ArrayList;

public class WorkCatelogModel implements Serializable {

    private String catalogName;
    private String id;
    /**
     * getList and setList pass the ArrayList reference itself, so edits through either side change
     * the same list; it stays null until set.
     */
    private ArrayList<WorkServiceModel> list;
    private String orderNumber;

    public String getCatalogName() {
        return catalogName;
    }

    public String getId() {
        return id;
    }

    public ArrayList<WorkServiceModel> getList() {
        return list;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(ArrayList<WorkServiceModel> list) {
        this.list = list;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
