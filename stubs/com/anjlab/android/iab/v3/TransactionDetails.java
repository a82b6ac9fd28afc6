// Stand-in for the in-app billing library's TransactionDetails; the stand-in never makes one.
package com.anjlab.android.iab.v3;

/**
 * Empty in this stub, unlike the billing library's class, which carries the purchase's product id
 * and purchase data.
 */
public class TransactionDetails {
}
