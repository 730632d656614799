/*
 * Base of tasks that open a location string as a URL and hand a pull parser over it to a
 * subclass's parse. Each variable lives in a plain field until its loc$ method is called, then
 * moves into an ObjectVariable that get$ and set$ read first. VCNT$() numbers the slots, and a bit
 * in VFLGS$0 records each explicit set so applyDefaults$ leaves that variable alone.
 */
package javafx.data.feed;

import java.io.InputStream;
import java.net.URL;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import javafx.data.pull.PullParser;

/**
 * Base of the feed tasks: where the feed is, and what to call when reading it fails.
 */
@Public
public abstract class FeedTask extends FXBase implements FXObject {

    /**
     * -1 until VCNT$() runs; isInitialized$, applyDefaults$ and loc$ read this field directly, so
     * VCNT$() must run before them.
     */
    public static int VCNT$ = -1;
    public static int VOFF$location = 0;
    public static int VOFF$onException = 1;
    // bits 1, 2: location, onException set
    int VFLGS$0 = 0;

    /**
     * Holds the value until loc$location() creates the Location, which then owns the value while
     * this field is nulled.
     */
    @Public @SourceName("location") public String $location = "";
    @Public @SourceName("location") public ObjectVariable<String> loc$location;
    @Public @SourceName("onException") public Function1<Void, ? super Exception> $onException = null;
    @Public @SourceName("onException") public ObjectVariable<Function1<Void, ? super Exception>> loc$onException;

    /**
     * Reads the document at location (http, https and file all serve) on this thread, handing it
     * to the subclass. Any failure goes to onException when it is set, and is otherwise thrown
     * unchecked.
     */
    @Public public void start() {
        // A location without a protocol fails here with MalformedURLException and reaches the same
        // catch; the stream is closed whether parse returns or throws.
        try (InputStream input = new URL(get$location()).openStream()) {
            parse(new PullParser(input));
        } catch (Exception e) {
            // Without a handler, a RuntimeException is rethrown as is and a checked one is
            // wrapped; with one, start() returns normally after the handler runs.
            if (get$onException() == null)
              throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            get$onException().invoke(e);
        }
    }

    /**
     * Reads the whole document; the parser stands before its first event.
     */
    @Protected public abstract void parse(PullParser parser);

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // FXBase holds no slots, so VCNT$ becomes 2, with location in slot 0 and onException
            // in slot 1.
            VCNT$ = FXBase.VCNT$() + 2;
            VOFF$location = VCNT$ - 2;
            VOFF$onException = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override public int count$() { return VCNT$(); }

    @Public public String get$location() {
        return loc$location != null ? loc$location.get() : $location;
    }

    @Public public String set$location(String newValue) {
        if (loc$location != null) {
            newValue = loc$location.set(newValue);
            // Both branches set the bit, so a value given before initialization survives
            // applyDefaults$.
            VFLGS$0 |= 1;
            return newValue;
        } else {
            $location = newValue;
            VFLGS$0 |= 1;
            return $location;
        }
    }

    @Public public ObjectVariable<String> loc$location() {
        if (loc$location != null) 
          return loc$location;
        // The default is "" either way; for example, after set$location("file:/a.xml") the new
        // holder has default "" and value "file:/a.xml".
        loc$location = (VFLGS$0 & 1) != 0 ? ObjectVariable.makeWithDefault("", this.$location) : ObjectVariable.makeWithDefault("");
        $location = null;
        return loc$location;
    }

    @Public public Function1<Void, ? super Exception> get$onException() {
        return loc$onException != null ? loc$onException.get() : $onException;
    }

    @Public public Function1<Void, ? super Exception> set$onException(Function1<Void, ? super Exception> newValue) {
        if (loc$onException != null) {
            newValue = loc$onException.set(newValue);
            VFLGS$0 |= 2;
            return newValue;
        } else {
            $onException = newValue;
            VFLGS$0 |= 2;
            return $onException;
        }
    }

    @Public public ObjectVariable<Function1<Void, ? super Exception>> loc$onException() {
        if (loc$onException != null) 
          return loc$onException;
        loc$onException = (VFLGS$0 & 2) != 0 ? ObjectVariable.make(this.$onException) : ObjectVariable.make();
        $onException = null;
        return loc$onException;
    }

    @Override public boolean isInitialized$(final int varNum) {
        // With VCNT$ 2, varNum 0 gives off 0 and mask 1 (location), and varNum 1 gives mask 2
        // (onException); lower slots go to the parent.
        final int off = varNum - (VCNT$ - 2);
        if (off < 0)
          return super.isInitialized$(varNum);
        final int setMask = 1 << (off & 0x1f);
        return (VFLGS$0 & setMask) != 0;
    }

    @Override public void applyDefaults$(final int varNum) {
        switch (varNum - VCNT$) {
            case -2 :
                if ((VFLGS$0 & 1) == 0) {
                    // With a Location, setDefault restores ""; otherwise the field's initial value
                    // is stored again, which also sets bit 1.
                    if (loc$location != null)
                      loc$location.setDefault();
                    else
                      set$location(this.$location);
                }
                return;
            case -1 :
                if ((VFLGS$0 & 2) == 0) {
                    set$onException(null);
                }
                return;
            default:
                super.applyDefaults$(varNum);
        }
    }

    @Override public Location loc$(final int varNum) {
        switch (varNum - VCNT$) {
            case -2: return loc$location();
            case -1: return loc$onException();
            default: return super.loc$(varNum);
        }
    }

    /**
     * Skips initialize$ so that a subclass can run it once, after its own fields exist.
     */
    public FeedTask(final boolean dummy) {
        super(dummy);
    }

}
