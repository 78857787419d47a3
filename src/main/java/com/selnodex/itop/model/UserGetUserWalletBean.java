/*
 * Adds a double price to JsonResult, which is parameterized with this class itself.
 */
package com.selnodex.itop.model;

public class UserGetUserWalletBean extends JsonResult<UserGetUserWalletBean> {
    private double price;

    public double getPrice() {
        return price;
    }
}
