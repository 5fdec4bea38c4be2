/*
 * Empty model bound to the list failure item layout.
 */
package com.welrenor.module.homepage.list.vm;

public class FailureVM {

}
