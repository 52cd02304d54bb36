/*
 * Adapts a zzef to the zzhy interface by forwarding every call to the wrapped service and
 * returning its result unchanged. No state is kept beyond the service reference, and no method
 * here depends on another, so calls may come in any order. Method names on the two sides do not
 * line up one to one: zza and zzb keep their names, but zzg goes to zzi, zzh to zzm and zzx to
 * zzP. Trace a call through this mapping rather than by matching names.
 */
package analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzgr;
import com.google.android.gms.measurement.internal.zzgs;
import com.google.android.gms.measurement.internal.zzhy;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate implements zzhy {

    /**
     * Set once by the constructor and never reassigned; every method dereferences it, so a null
     * service makes each call throw NullPointerException.
     */
    public final zzef service;

    public MeasurementDelegate(final zzef service) {
        this.service = service;
    }

    @Override
    public final int zza(String paramString) {
        return service.zza(paramString);
    }

    @Override
    public final long zzb() {
        return service.zzb();
    }

    /**
     * The int argument reaches zzi unchanged, with no range check here.
     */
    @Override
    public final Object zzg(int paramInt) {
        return service.zzi(paramInt);
    }

    @Override
    public final String zzh() {
        return service.zzm();
    }

    @Override
    public final String zzi() {
        return service.zzn();
    }

    @Override
    public final String zzj() {
        return service.zzo();
    }

    @Override
    public final String zzk() {
        return service.zzp();
    }

    /**
     * Both strings keep their order, and the List returned is the service's own object, passed
     * back as is.
     */
    @Override
    public final List zzm(String paramString1, String paramString2) {
        return service.zzq(paramString1, paramString2);
    }

    @Override
    public final Map zzo(String paramString1, String paramString2, boolean paramBoolean) {
        return service.zzr(paramString1, paramString2, paramBoolean);
    }

    @Override
    public final void zzp(String paramString) {
        service.zzv(paramString);
    }

    @Override
    public final void zzq(String paramString1, String paramString2, Bundle paramBundle) {
        service.zzw(paramString1, paramString2, paramBundle);
    }

    @Override
    public final void zzr(String paramString) {
        service.zzx(paramString);
    }

    @Override
    public final void zzs(String paramString1, String paramString2, Bundle paramBundle) {
        service.zzz(paramString1, paramString2, paramBundle);
    }

    /**
     * All four arguments, the long included, keep their order on the way to zzA.
     */
    @Override
    public final void zzt(String paramString1, String paramString2, Bundle paramBundle, long paramLong) {
        service.zzA(paramString1, paramString2, paramBundle, paramLong);
    }

    @Override
    public final void zzu(zzgs paramzzgs) {
        service.zzC(paramzzgs);
    }

    @Override
    public final void zzv(Bundle paramBundle) {
        service.zzE(paramBundle);
    }

    @Override
    public final void zzw(zzgr paramzzgr) {
        service.zzK(paramzzgr);
    }

    @Override
    public final void zzx(zzgs paramzzgs) {
        service.zzP(paramzzgs);
    }
}
