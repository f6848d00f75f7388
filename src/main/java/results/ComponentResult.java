package results;

import components.ComponentRef;
import responses.ResultBundle;

/** Kind 15 of ParcelCreator: fields 1 to 3 in the order of the components. */
public record ComponentResult(int version, ComponentRef componentRef, ResultBundle resultBundle) {
}
