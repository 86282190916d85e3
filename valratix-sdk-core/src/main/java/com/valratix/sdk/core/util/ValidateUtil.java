/*
 * Checks objects against their javax.validation annotations using one shared Hibernate Validator
 * and turns any failure into FsApiException with the constraint's message. It also provides a
 * simple null check that throws the caller's message.
 */
package com.valratix.sdk.core.util;

import com.valratix.sdk.core.exception.FsApiException;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.hibernate.validator.HibernateValidator;
import org.hibernate.validator.messageinterpolation.ParameterMessageInterpolator;

/**
 * @description: javax.validation 注解校验工具类
 */
public class ValidateUtil {

    /**
     * ParameterMessageInterpolator resolves message parameters without needing an
     * expression-language implementation on the classpath. The validator is built once when the
     * class loads and is reused by every call.
     */
    private static final Validator VALIDATOR = Validation.byProvider(HibernateValidator.class).configure()
            .messageInterpolator(new ParameterMessageInterpolator())
            .buildValidatorFactory().getValidator();

    /**
     * 按注解校验对象，不通过时抛出注解上的提示信息
     */
    public static void validateWithThrow(Object object) throws FsApiException {
        Set<ConstraintViolation<Object>> violations = VALIDATOR.validate(object);
        if (!violations.isEmpty()) {
            // Only one violation's message is reported; which one is not fixed, because the
            // returned Set has no defined order.
            throw new FsApiException(violations.iterator().next().getMessage());
        }
    }

    /**
     * 非空校验
     */
    public static void notNull(Object object, String message) throws FsApiException {
        if (object == null) {
            throw new FsApiException(message);
        }
    }
}
