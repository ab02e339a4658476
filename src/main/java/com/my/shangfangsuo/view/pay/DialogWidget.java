package com.my.shangfangsuo.view.pay;

/**
 * Pay dialog holder; RechargeActivity only declares a field of this type.
 */
public class DialogWidget {
}
