/*
 * Holds an Atom id as a single uri string, taken from a text event and written back escaped with
 * no element tags. The uri is kept in a plain field until loc$uri is called, after which an
 * ObjectVariable location holds it. Bit 0x1 of VFLGS$0 records that it has been set, and VCNT$
 * places its offset after Atom's variables, which isInitialized$, applyDefaults$ and loc$ use.
 */
package javafx.data.feed.atom;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import javafx.data.pull.PullParser;

@Public
public class Id extends Atom implements FXObject {
    // Variable offsets follow the ones inherited from Atom.
    public static int VCNT$() {
        if (Id.VCNT$ == -1) {
            // With Atom.VCNT$() at 10, VCNT$ becomes 11 and uri gets offset 10. The -1 check makes
            // this run only once.
            Id.VCNT$ = Atom.VCNT$() + 1;
            Id.VOFF$uri = Id.VCNT$ - 1;
        }
        return Id.VCNT$;
    }
    public static int VOFF$uri = 0;
    int VFLGS$0 = 0;
    
    @SourceName("uri")
    @Public
    public String $uri = "";
    
    @Public
    public ObjectVariable<String> loc$uri() {
        if (this.loc$uri != null) {
            return this.loc$uri;
        }
        // An earlier set value carries into the new location with "" as the default; the plain
        // field is then cleared, so all access goes through the location.
        this.loc$uri = (VFLGS$0 & 0x1) != 0 ? ObjectVariable.<String>makeWithDefault("", this.$uri) : ObjectVariable.<String>makeWithDefault("");
        this.$uri = null;
        return this.loc$uri;
    }
    
    @Public
    @SourceName("uri")
    public ObjectVariable<String> loc$uri;
    
    @Public
    public String set$uri(String value) { 
        // The location's set result is returned when one exists; both paths mark uri as set.
        if (this.loc$uri != null) {
            value = this.loc$uri.set(value);
            VFLGS$0 |= 0x1;
            return value;
        } else {        
            this.$uri = value;
            VFLGS$0 |= 0x1;
            return this.$uri;
        }
    }
    
    @Public
    public String get$uri() { if (this.loc$uri != null) return this.loc$uri.get(); else return $uri; }
    
    @Override
    public boolean isInitialized$(final int varNum) {
        // The only own variable is at VCNT$ - 1, which maps to bit 0; smaller offsets are Atom's.
        int loc = varNum - (Id.VCNT$ - 1);
        if (loc < 0) {
            return super.isInitialized$(varNum);
        }
        loc &= 0x1f;
        return (VFLGS$0 & (1 << loc)) != 0;
    }
    
    @Override
    @Protected
    public String toXML() { return String.format("%s", this.escape(this.get$uri())); }
    
    @Override
    @Protected
    public void fromXML(PullParser p) {
        // Only TEXT events are used, and each one replaces uri rather than appending to it, so
        // split text keeps just the last part. CDATA and other events leave uri unchanged, as does
        // a null parser or event.
        if ((((p != null) ? p.get$event() : null) != null ? ((p != null) ? p.get$event() : null).get$type() : 0) == PullParser.get$TEXT()) this.set$uri((((p != null) ? p.get$event() : null) != null ? ((p != null) ? p.get$event() : null).get$text() : null));
    }
    
    @Override
    public int count$() { return VCNT$(); }
    
    @Override
    public void applyDefaults$(final int varNum) {
        switch (varNum - Id.VCNT$) {
            case -1: 
                // The default applies only if uri was never set: through the location when one
                // exists, otherwise by re-storing the field's value.
                if ((VFLGS$0 & 0x1) == 0) {
                    if (this.loc$uri != null) {
                        this.loc$uri.setDefault();
                    } else {
                        this.set$uri(this.$uri);
                    }
                }
                break;
            default: 
                super.applyDefaults$(varNum);
                break;
        }
    }
    
    @Override
    public Location loc$(final int varNum) {
        switch (varNum - Id.VCNT$) {
            case -1: 
                return this.loc$uri();
            default: 
                return super.loc$(varNum);
        }
    }
    
    public static int VCNT$ = -1;
    
    @Override
    public void initialize$() {
        this.addTriggers$();
        this.applyDefaults$();
        this.complete$();
    }
    
    public Id() {
        this(false);
        initialize$();
    }
    
    public Id(final boolean init) {
        super(init);
    }
}
