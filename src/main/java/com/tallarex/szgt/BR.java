/*
 * Integer ids of the bindable variables, which setVariable and ItemBinding take to set a variable
 * in a layout.
 */
package com.tallarex.szgt;

/**
 * Ids of the bindable variables, as the data binding compiler would generate them.
 */
public class BR {
  public static final int _all = 0;

  public static final int toolbarViewModel = 1;

  public static final int viewModel = 2;
}
