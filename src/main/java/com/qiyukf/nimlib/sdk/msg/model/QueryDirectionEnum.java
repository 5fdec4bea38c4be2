/*
 * Chooses whether a message query pulls older history or the newest messages.
 */
package com.qiyukf.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD,  // 用于拉取历史消息
    QUERY_NEW  // 用于拉取最新消息
}
