package com.valratix.sdk.core.client.base.definition;

/**
 * api定义
 */
public interface IApiDefinition {
    /**
     * api地址
     *
     * @return
     */
    String getApiURI();

    /**
     * api版本
     *
     * @return
     */
    String getVersion();

    /**
     * 获取request对象的class对象
     *
     * @return
     */
    <T extends IRequestDefinition> Class<T> getRequestClass();

    /**
     * 获取response对象的class对象
     *
     * @return
     */
    <T extends IResponseDefinition> Class<T> getResponseClass();
}
