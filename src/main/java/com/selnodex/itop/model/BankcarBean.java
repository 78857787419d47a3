/*
 * Holds a card's int type plus its number and id as Strings, read through getters; Serializable so
 * it can be passed whole.
 */
package com.selnodex.itop.model;

import java.io.Serializable;

public class BankcarBean implements Serializable {
    private int bank_type;
    private String number;
    private String id;

    public int getBank_type() {
        return bank_type;
    }

    public String getNumber() {
        return number;
    }

    public String getId() {
        return id;
    }
}
