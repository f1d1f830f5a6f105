/*
 * InvalidAdapter stays in state 52 with its error message. initMain throws IllegalStateError, and
 * initialize leaves both the state and the message unchanged.
 */
package com.velvovik.internal.impl;

import static org.junit.Assert.*;

import org.junit.Test;

import jb.IllegalStateError;

public class InvalidAdapterTest {
    @Test
    public void staysInvalidWithItsError() {
        InvalidAdapter adapter = new InvalidAdapter("Vungle", "SDK not found");
        assertEquals(52, adapter.state);
        assertEquals("SDK not found", adapter.errorMessage);
        assertThrows(IllegalStateError.class, adapter::initMain);
        adapter.initialize();
        assertEquals(52, adapter.state);
        assertEquals("SDK not found", adapter.errorMessage);
    }
}
