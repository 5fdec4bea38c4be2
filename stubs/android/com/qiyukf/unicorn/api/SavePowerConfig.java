/*
 * Plain stand-in for the customer-service chat SDK public API (com.qiyukf.unicorn.api), which no
 * registry serves: the SDK's power-saving settings; the app sets none of them.
 */
package com.qiyukf.unicorn.api;

public class SavePowerConfig {
}
