package app.model.data;

/**
 * One service package of a provider, an element of DataResponse's Data list. No caller reads a
 * member of it yet; the adapter that lists the packages adds the ones it reads.
 */
public class DataEntry {
}
