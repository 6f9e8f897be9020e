package cn.weldato.invoiceexperts;

public class BR {
  public static final int _all = 0;

  public static final int head = 1;

  public static final int layout = 2;

  public static final int item = 3;

  public static final int vm = 4;

  public static final int recycler = 5;
}
