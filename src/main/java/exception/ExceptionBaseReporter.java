package exception;

import b5.k0_2;
import b5.l1_2;

import u4.g_2;

public abstract class ExceptionBaseReporter extends l1_2 implements k0_2 {

    ///////////////////////////////////////////////////////////////////////////
    // Construction
    ///////////////////////////////////////////////////////////////////////////

    private ExceptionBaseReporter() {
    }

    /**
     * The marker is not stored; this only runs the private no-argument constructor.
     */
    public ExceptionBaseReporter(g_2 marker) {
        this();
    }
}
