/*
 * Generic serializable envelope that pairs an optional ErrorResponseDTO with a typed result. It is
 * filled either through the two-argument constructor or through the setters.
 */
package com.yn.bbc.server.oauth.api.dto;

import com.alibaba.dubbo.common.json.JSON;

import java.io.IOException;
import java.io.Serializable;

public class BaseResponseDTO<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 错误对象
	 */
	private ErrorResponseDTO error;

	/**
	 * 返回结果对象
	 */
	private T result;

	public ErrorResponseDTO getError() {
		return error;
	}

	public void setError(ErrorResponseDTO error) {
		this.error = error;
	}

	public T getResult() {
		return result;
	}

	public void setResult(T result) {
		this.result = result;
	}
	
	/**
	 * Renders the whole envelope as JSON with the Dubbo JSON helper. On IOException the stack
	 * trace is printed and null is returned instead of a string.
	 */
	public String toString(){
		String result = null;
		try {
			 result =JSON.json(this);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public BaseResponseDTO(ErrorResponseDTO error,T result) {
		this.error =error;
		this.result =result;
	}
	
	public BaseResponseDTO() {
	}
	
}
