/*
 * Fixed int ids for named binding variables, with _all as 0; binding classes receive one of these
 * as the variableId of setVariable.
 */
package com.bratetix.mycomelit;

public class BR {
  public static final int _all = 0;

  public static final int categoriesListViewModel = 1;

  public static final int category = 2;

  public static final int clickListener = 3;

  public static final int document = 4;

  public static final int documentsListViewModel = 5;

  public static final int field = 6;

  public static final int headerViewModel = 7;

  public static final int item = 8;

  public static final int viewModel = 9;
}
