package com.app.sefamerve;

/**
 * Ids of the layouts' binding variables, as setVariable takes them. List rows receive their item
 * as item (1); the other names are the ones callers read the same variable under.
 */
public class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int attribute = 2;
    public static final int comment = 3;
    public static final int image = 4;
    public static final int insight = 5;
    public static final int product = 6;
    public static final int viewModel = 7;
}
