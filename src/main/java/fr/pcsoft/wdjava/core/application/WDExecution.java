/*
 * Runs all WL code on one daemon thread named "WL" and lets that thread reach the Android main
 * thread synchronously. executer queues work and counts it in enCours. surUI runs a FutureTask on
 * the main looper and blocks until it has the value. attendreUtilisateur and reponseUtilisateur
 * share a latch, so a modal window can park the worker until the main thread answers. isOccupe
 * combines the counter with the waiting flag.
 */
package fr.pcsoft.wdjava.core.application;

import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Le code WL est synchrone : il s'exécute sur un seul fil de travail. Une opération d'interface
 * est postée sur le fil principal et attendue ; une fenêtre modale bloque le fil de travail
 * jusqu'à la réponse de l'utilisateur.
 */
public final class WDExecution {

	/**
	 * A single thread keeps WL code strictly sequential. It is a daemon, so it never keeps the
	 * process alive.
	 */
	private static final ExecutorService filTravail = Executors.newSingleThreadExecutor(r -> {
		Thread fil = new Thread(r, "WL");
		fil.setDaemon(true);
		return fil;
	});

	// traitements postés et non terminés
	private static final AtomicInteger enCours = new AtomicInteger();

	private static volatile boolean attenteUtilisateur = false;

	private WDExecution() {
	}

	/**
	 * Poste un traitement WL sur le fil de travail.
	 */
	public static void executer(Runnable traitement) {
		// Counted before queuing, so isOccupe is already true while the task waits in the queue.
		enCours.incrementAndGet();
		filTravail.execute(() -> {
			try {
				traitement.run();
			} catch (RuntimeException e) {
				DebugLog.logException("Erreur WL", e);
			} finally {
				enCours.decrementAndGet();
			}
		});
	}

	/**
	 * Exécute sur le fil principal et attend le résultat.
	 */
	public static <T> T surUI(Callable<T> operation) {
		FutureTask<T> tache = new FutureTask<>(operation);
		// On the main thread the task runs inline, because posting it and then waiting would block
		// the main thread on itself.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			tache.run();
		} else {
			new Handler(Looper.getMainLooper()).post(tache);
		}
		try {
			return tache.get();
		} catch (ExecutionException e) {
			// Unwraps the task's failure so callers see the original runtime exception. A checked
			// cause is wrapped in a RuntimeException.
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void surUI(Runnable operation) {
		surUI(() -> {
			operation.run();
			return null;
		});
	}

	/**
	 * Bloque le fil de travail jusqu'à la réponse de l'utilisateur.
	 */
	public static void attendreUtilisateur(CountDownLatch reponse) {
		// Set before blocking, so isOccupe reports false while only the user can release the
		// worker.
		attenteUtilisateur = true;
		try {
			reponse.await();
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * La réponse de l'utilisateur (sur le fil principal) relance le fil de travail.
	 */
	public static void reponseUtilisateur(CountDownLatch reponse) {
		attenteUtilisateur = false;
		reponse.countDown();
	}

	/**
	 * Vrai tant que le fil de travail a du code à exécuter sans attendre l'utilisateur.
	 */
	public static boolean isOccupe() {
		return enCours.get() > 0 && !attenteUtilisateur;
	}
}
