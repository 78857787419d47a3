/*
 * Holds an order summary as data: a total amount stored as a double and six int tallies named
 * waitingorder, waitingpay, check, completed, pendingappeal and processing. Nothing here sums or
 * validates them, so the tallies need not add up to any total, and each reads 0 when unset.
 */
package com.selnodex.itop.model;

public class ProorderGetProorderCount {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double amount;
        private int waitingorder;
        private int waitingpay;
        private int check;
        private int completed;
        private int pendingappeal;
        private int processing;

        public double getAmount() {
            return amount;
        }

        public int getWaitingorder() {
            return waitingorder;
        }

        public int getWaitingpay() {
            return waitingpay;
        }

        public int getCheck() {
            return check;
        }

        public int getCompleted() {
            return completed;
        }

        public int getPendingappeal() {
            return pendingappeal;
        }

        public int getProcessing() {
            return processing;
        }
    }
}
