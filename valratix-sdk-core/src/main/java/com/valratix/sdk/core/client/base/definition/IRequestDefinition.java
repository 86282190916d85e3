package com.valratix.sdk.core.client.base.definition;

import java.io.Serializable;

/**
 * request申明 用于约束请求参数
 *
 */
public interface IRequestDefinition extends Serializable {
}
