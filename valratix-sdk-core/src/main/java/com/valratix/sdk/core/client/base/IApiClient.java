/*
 * Contract for invoking an API: the caller passes a request and the API definition that names its
 * URI, version and request and response classes, and gets the typed response back. The second form
 * also takes a merchant config, and failures are reported as FsApiException.
 */
package com.valratix.sdk.core.client.base;

import com.valratix.sdk.core.client.base.definition.IApiDefinition;
import com.valratix.sdk.core.client.base.definition.IRequestDefinition;
import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import com.valratix.sdk.core.exception.FsApiException;

public interface IApiClient<REQ extends IRequestDefinition, RES extends IResponseDefinition, API extends IApiDefinition> {

    /**
     * 调用api入口
     *
     * @return
     */
    RES execute(REQ request, API iApiDefinition) throws FsApiException;


    /**
     * 调用api入口
     *
     * @param request
     * @param iApiDefinition
     * @param merchantConfigModel 商户config
     * @return
     * @throws FsApiException
     */
    RES execute(REQ request, API iApiDefinition, DefaultClientConfigModel merchantConfigModel) throws FsApiException;


}
