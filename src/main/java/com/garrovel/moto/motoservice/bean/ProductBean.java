/*
 * A product offered for sale: id, name, price as text and description, plus a select flag.
 */
package com.garrovel.moto.motoservice.bean;

public class ProductBean {
    private String id;
    private String name;
    private String price;
    private String description;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public boolean getSelect() {
        return select;
    }

    /**
     * The only setter: select is local state that a list can toggle, unlike the parsed fields.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
