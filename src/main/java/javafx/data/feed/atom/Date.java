/*
 * Holds an Atom date element's value as a java.util.Date: fromXML fills it from the element's TEXT
 * event and toXML writes it back as a UTC instant. The value sits in $datetime until
 * loc$datetime() moves it into an ObjectVariable, and bit 1 of VFLGS$0 records that it was set.
 * Atom's factory is slot 0 and datetime is slot 1, so VCNT$ becomes 2.
 */
package javafx.data.feed.atom;

import java.time.OffsetDateTime;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import javafx.data.pull.Event;
import javafx.data.pull.PullParser;

/**
 * Atom date construct (updated, published): its datetime, parsed from the element's text.
 */
@Public
public class Date extends Atom implements FXObject {

    /**
     * Stays -1 until VCNT$() first runs; isInitialized$ reads this field directly, so count$ must
     * run first, as applyDefaults$() does.
     */
    public static int VCNT$ = -1;
    public static int VOFF$datetime = 0;
    // bit 1: datetime set
    int VFLGS$0 = 0;

    @Public @SourceName("datetime") public java.util.Date $datetime = null;
    @Public @SourceName("datetime") public ObjectVariable<java.util.Date> loc$datetime;

    /**
     * The element's text is an RFC 3339 date-time, such as 2003-12-13T18:30:02Z.
     */
    @Override @Protected public void fromXML(final PullParser parser) {
        final Event event = parser != null ? parser.get$event() : null;
        // A null parser or event yields type 0, which matches no event type, so nothing is set;
        // CDATA and element events are passed over too.
        if ((event != null ? event.get$type() : 0) == PullParser.get$TEXT()) {
            // trim drops the whitespace around the text; a date-time without an offset makes parse
            // throw DateTimeParseException.
            set$datetime(java.util.Date.from(OffsetDateTime.parse(event.get$text().trim()).toInstant()));
        }
    }

    /**
     * The datetime in RFC 3339 form, in UTC, such as 2003-12-13T18:30:02Z; "" when it is null.
     */
    @Override @Protected public String toXML() {
        // Instant.toString adds fractional seconds only when they are nonzero, as in
        // 18:30:02.250Z.
        return get$datetime() != null ? get$datetime().toInstant().toString() : "";
    }

    /**
     * Feed.toXML writes a date through its string form, which is its toXML.
     */
    @Override public String toString() {
        return toXML();
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Atom.VCNT$() + 1;
            VOFF$datetime = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override public int count$() { return VCNT$(); }

    @Public public java.util.Date get$datetime() {
        return loc$datetime != null ? loc$datetime.get() : $datetime;
    }

    @Public public java.util.Date set$datetime(java.util.Date newValue) {
        if (loc$datetime != null) {
            newValue = loc$datetime.set(newValue);
            VFLGS$0 |= 1;
            return newValue;
        } else {
            $datetime = newValue;
            VFLGS$0 |= 1;
            return $datetime;
        }
    }

    @Public public ObjectVariable<java.util.Date> loc$datetime() {
        if (loc$datetime != null) 
          return loc$datetime;
        // A set value moves into the new location and $datetime is cleared, so get$datetime reads
        // the location from then on.
        loc$datetime = (VFLGS$0 & 1) != 0 ? ObjectVariable.make(this.$datetime) : ObjectVariable.make();
        $datetime = null;
        return loc$datetime;
    }

    @Override public boolean isInitialized$(final int varNum) {
        // With VCNT$ at 2, varNum 1 gives off 0 and mask 1; varNum 0 goes to Atom's own flags.
        final int off = varNum - (VCNT$ - 1);
        if (off < 0)
          return super.isInitialized$(varNum);
        final int setMask = 1 << (off & 0x1f);
        return (VFLGS$0 & setMask) != 0;
    }

    @Override public void applyDefaults$(final int varNum) {
        switch (varNum - VCNT$) {
            case -1 :
                // A value set before initialize$ is kept; only an unset datetime gets null.
                if ((VFLGS$0 & 1) == 0) {
                    set$datetime(null);
                }
                return;
            default:
                super.applyDefaults$(varNum);
        }
    }

    @Override public Location loc$(final int varNum) {
        switch (varNum - VCNT$) {
            case -1: return loc$datetime();
            default: return super.loc$(varNum);
        }
    }

    @Override public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    public Date() {
        // Date(true) leaves initialize$ to its caller, as Factory.make does after setting the
        // factory; here nothing sets it, so it defaults to null.
        this(false);
        initialize$();
    }

    public Date(final boolean dummy) {
        super(dummy);
    }

}
