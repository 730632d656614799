package javafx.data.feed.atom;

import com.sun.javafx.runtime.annotation.Public;

/**
 * Makes the elements of a feed. Each new element has this factory, so that its own children are
 * made by it too; a caller may hand AtomTask a subclass that makes its own kinds. The parent is
 * null for a top-level feed.
 */
@Public
public class Factory {

    /**
     * Sets the factory before initialize$, so that the default does not replace it.
     */
    private <T extends Atom> T make(final T element) {
        element.set$factory(this);
        element.initialize$();
        return element;
    }

    @Public public Feed newFeed(final Atom parent) {
        return make(new Feed(true));
    }

    @Public public Entry newEntry(final Atom parent) {
        return make(new Entry(true));
    }

    @Public public Person newPerson(final Atom parent) {
        return make(new Person(true));
    }

    @Public public Category newCategory(final Atom parent) {
        return make(new Category(true));
    }

    @Public public Generator newGenerator(final Atom parent) {
        return make(new Generator(true));
    }

    @Public public Id newId(final Atom parent) {
        return make(new Id(true));
    }

    @Public public Link newLink(final Atom parent) {
        return make(new Link(true));
    }

    @Public public Date newDate(final Atom parent) {
        return make(new Date(true));
    }

    @Public public Content newContent(final Atom parent) {
        return make(new Content(true));
    }

}
