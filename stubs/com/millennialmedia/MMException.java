package com.millennialmedia;

/**
 * Stand-in for the Millennial Media ad SDK's exception.
 */
public class MMException extends Exception {

	public MMException(String message) {
		super(message);
	}
}
