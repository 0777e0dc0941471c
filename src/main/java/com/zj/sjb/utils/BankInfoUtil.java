/*
 * Resolves the bank name once, in the constructor, from a static prefix table filled when the
 * class loads, and afterwards only returns it.
 */
package com.zj.sjb.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Bank name from the first six digits of a card number (the BIN); "未知" when not in the table.
 */
public class BankInfoUtil {
    private static final Map<String, String> BINS = new HashMap<>();

    static {
        put("工商银行", "622202", "622208", "621226", "955880");
        put("建设银行", "621700", "622700", "436742");
        put("农业银行", "622848", "622845");
        put("中国银行", "621661", "456351", "601382");
        put("招商银行", "622588", "621483");
        put("交通银行", "622260", "622262");
        put("邮储银行", "621799", "622188");
    }

    /**
     * A later bank registering the same prefix overwrites the earlier mapping.
     */
    private static void put(String bankName, String... bins) {
        for (String bin : bins) {
            BINS.put(bin, bankName);
        }
    }

    private final String bankName;

    public BankInfoUtil(String cardNum) {
        String name = null;
        // A null number, or one shorter than six characters, skips the lookup. For example,
        // "12345" gives 未知, while a number starting 622848 gives 农业银行.
        if (cardNum != null && cardNum.length() >= 6) {
            name = BINS.get(cardNum.substring(0, 6));
        }
        bankName = name == null ? "未知" : name;
    }

    public String getBankName() {
        return bankName;
    }
}
