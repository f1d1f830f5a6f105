/*
 * Verifies that ContinuationOutcomeReceiver resumes its continuation at most once. The first
 * outcome wins, and later results or errors are dropped.
 */
package app.bundle;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

public class ContinuationOutcomeReceiverTest {
    @Test
    public void resumesOnceWithTheFirstOutcome() {
        List<Object> resumed = new ArrayList<>();
        // The hand-written continuation records every resumeWith call, so any second resume would
        // appear as an extra list entry.
        ContinuationOutcomeReceiver receiver = new ContinuationOutcomeReceiver(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed.add(result);
            }
        });
        receiver.onResult("first");
        // An error and then a second result both arrive after the first result, and neither may
        // reach the continuation.
        receiver.onError(new IllegalStateException());
        receiver.onResult("second");
        assertEquals(List.of("first"), resumed);
    }
}
