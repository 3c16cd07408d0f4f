/*
 * Assembles ProjectViewModel from nine use cases. Four act on projects (get, add, delete, update),
 * four act on project rows with the same operations, and GetCustomers supplies the customer list.
 * The factory stores one provider per dependency and resolves all nine only inside get(), in
 * constructor order. The static newInstance takes the already resolved use cases and calls the
 * constructor directly, so both paths build the view model the same way. Each get() resolves every
 * provider again, so whether instances are shared across view models depends entirely on how each
 * provider was bound.
 */
package it.lanvoria.android.businessmanager.viewmodels;

import dagger.internal.Factory;

import it.lanvoria.android.domain.usecases.AddProject;
import it.lanvoria.android.domain.usecases.AddProjectRow;
import it.lanvoria.android.domain.usecases.DeleteProject;
import it.lanvoria.android.domain.usecases.DeleteProjectRow;
import it.lanvoria.android.domain.usecases.GetCustomers;
import it.lanvoria.android.domain.usecases.GetProjectRows;
import it.lanvoria.android.domain.usecases.GetProjects;
import it.lanvoria.android.domain.usecases.UpdateProject;
import it.lanvoria.android.domain.usecases.UpdateProjectRow;

import javax.inject.Provider;

/**
 * Suppresses unchecked and raw-type warnings and the KotlinInternal inspections for the referenced
 * types.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProjectViewModel_Factory implements Factory<ProjectViewModel> {
  // The first four providers cover project-level operations, matching the first four constructor
  // parameters.
  private final Provider<GetProjects> getProjectsProvider;

  private final Provider<AddProject> addProjectProvider;

  private final Provider<DeleteProject> deleteProjectProvider;

  private final Provider<UpdateProject> updateProjectProvider;

  // The next four cover project rows, matching constructor parameters five to eight.
  private final Provider<GetProjectRows> getProjectRowsProvider;

  private final Provider<AddProjectRow> addProjectRowProvider;

  private final Provider<DeleteProjectRow> deleteProjectRowProvider;

  private final Provider<UpdateProjectRow> updateProjectRowProvider;

  // GetCustomers is the same use case type that CustomerViewModel_Factory takes, here placed last.
  private final Provider<GetCustomers> getCustomersProvider;

  public ProjectViewModel_Factory(Provider<GetProjects> getProjectsProvider,
      Provider<AddProject> addProjectProvider, Provider<DeleteProject> deleteProjectProvider,
      Provider<UpdateProject> updateProjectProvider,
      Provider<GetProjectRows> getProjectRowsProvider,
      Provider<AddProjectRow> addProjectRowProvider,
      Provider<DeleteProjectRow> deleteProjectRowProvider,
      Provider<UpdateProjectRow> updateProjectRowProvider,
      Provider<GetCustomers> getCustomersProvider) {
    // The constructor only assigns fields; no provider is called until get().
    this.getProjectsProvider = getProjectsProvider;
    this.addProjectProvider = addProjectProvider;
    this.deleteProjectProvider = deleteProjectProvider;
    this.updateProjectProvider = updateProjectProvider;
    this.getProjectRowsProvider = getProjectRowsProvider;
    this.addProjectRowProvider = addProjectRowProvider;
    this.deleteProjectRowProvider = deleteProjectRowProvider;
    this.updateProjectRowProvider = updateProjectRowProvider;
    this.getCustomersProvider = getCustomersProvider;
  }

  @Override
  public ProjectViewModel get() {
    // All nine providers are called left to right, from GetProjects to GetCustomers. The parameter
    // types all differ, so a misordered argument fails to compile instead of wiring the wrong use
    // case.
    return newInstance(getProjectsProvider.get(), addProjectProvider.get(), deleteProjectProvider.get(), updateProjectProvider.get(), getProjectRowsProvider.get(), addProjectRowProvider.get(), deleteProjectRowProvider.get(), updateProjectRowProvider.get(), getCustomersProvider.get());
  }

  // Adding a dependency to ProjectViewModel means extending the fields, constructor, create(),
  // get() and newInstance together, keeping the same position in each.
  public static ProjectViewModel_Factory create(Provider<GetProjects> getProjectsProvider,
      Provider<AddProject> addProjectProvider, Provider<DeleteProject> deleteProjectProvider,
      Provider<UpdateProject> updateProjectProvider,
      Provider<GetProjectRows> getProjectRowsProvider,
      Provider<AddProjectRow> addProjectRowProvider,
      Provider<DeleteProjectRow> deleteProjectRowProvider,
      Provider<UpdateProjectRow> updateProjectRowProvider,
      Provider<GetCustomers> getCustomersProvider) {
    return new ProjectViewModel_Factory(getProjectsProvider, addProjectProvider, deleteProjectProvider, updateProjectProvider, getProjectRowsProvider, addProjectRowProvider, deleteProjectRowProvider, updateProjectRowProvider, getCustomersProvider);
  }

  public static ProjectViewModel newInstance(GetProjects getProjects, AddProject addProject,
      DeleteProject deleteProject, UpdateProject updateProject, GetProjectRows getProjectRows,
      AddProjectRow addProjectRow, DeleteProjectRow deleteProjectRow,
      UpdateProjectRow updateProjectRow, GetCustomers getCustomers) {
    // The constructor receives the nine use cases exactly as given, with no null checks.
    return new ProjectViewModel(getProjects, addProject, deleteProject, updateProject, getProjectRows, addProjectRow, deleteProjectRow, updateProjectRow, getCustomers);
  }
}
