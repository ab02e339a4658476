/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.my.shangfangsuo.bean;

public class NewsItemBean {
}
