// Stand-in for the image picker library's DefaultCallback: receives the picked media files.
package i.a.a;

public abstract class b_2 {

    /** The picked (or taken) media files. */
    public abstract void a(i_2[] mediaFiles);
}
