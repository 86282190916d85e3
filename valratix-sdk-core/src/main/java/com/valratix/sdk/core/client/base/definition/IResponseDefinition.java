package com.valratix.sdk.core.client.base.definition;

import java.io.Serializable;

/**
 * response申明 用于约束返回参数
 */
public interface IResponseDefinition extends Serializable {
}
