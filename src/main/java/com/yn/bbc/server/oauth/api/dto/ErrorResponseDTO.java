/*
 * Declares a serializable error response type with no fields of its own.
 */
package com.yn.bbc.server.oauth.api.dto;

import java.io.Serializable;

/**
 * 错误对象
 */
public class ErrorResponseDTO implements Serializable {
	private static final long serialVersionUID = 1L;
}
