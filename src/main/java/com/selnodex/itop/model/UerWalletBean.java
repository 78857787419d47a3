/*
 * Holds three whole-number wallet values: total reward price, ibean count and price. Each reads 0
 * when unset.
 */
package com.selnodex.itop.model;

public class UerWalletBean {
    private int total_reward_price;
    private int ibean_count;
    private int price;

    public int getTotal_reward_price() {
        return total_reward_price;
    }

    public int getIbean_count() {
        return ibean_count;
    }

    public int getPrice() {
        return price;
    }
}
