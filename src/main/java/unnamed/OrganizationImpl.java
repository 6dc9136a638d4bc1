/*
 * Value object for an organization's clsId. It equals any Organization with the same clsId and is
 * hashed from that string alone.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class OrganizationImpl extends CrashReport.Session.Application.Organization {
    public String clsId;

    @Override
    @NonNull
    public String getClsId() {
        return this.clsId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CrashReport.Session.Application.Organization) {
            // clsId must be set before equals or hashCode is called, since both dereference it.
            return this.clsId.equals(((CrashReport.Session.Application.Organization) o).getClsId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.clsId.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Organization{clsId=" + this.clsId + "}";
    }
}
